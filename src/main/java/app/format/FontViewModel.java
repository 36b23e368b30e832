package app.format;

import o.s.MutableLiveData;
import o.s.ViewModel;

public final class FontViewModel extends ViewModel {
  /**
   * Holds the selected font id for observers.
   */
  public final MutableLiveData<Integer> fontLive = new MutableLiveData<>();
}
