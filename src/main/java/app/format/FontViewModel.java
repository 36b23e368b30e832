/*
 * Exposes one observable integer for the font setting, retained across configuration changes.
 */
package app.format;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FontViewModel extends ViewModel {
  public final MutableLiveData<Integer> fontLive = new MutableLiveData<>();
}
