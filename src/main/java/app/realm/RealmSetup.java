/*
 * Reverses a character shift on a fixed embedded string to produce text. It also holds a
 * RealmKeyManager for the same context, which is created lazily on first read.
 */
package app.realm;

import android.content.Context;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RealmSetup {
    public final Context context;
    public final Lazy keyManager = LazyKt.lazy(new Function0<Object>() {
        @Override
        public Object invoke() {
            return new RealmKeyManager(RealmSetup.this.context);
        }
    });

    public RealmSetup(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    // '%' starts the encoded text, the digit two places after it is the shift, '&' ends it.
    public final String decodeText() {
        String result = "";
        boolean started = false;
        boolean readShift = true;
        int shift = 0;
        int i = 0;
        // Scans at most the first 196 positions of the string.
        while (i < 196) {
            // Characters before the first '%' are skipped; once started stays true, a later '%'
            // changes nothing.
            if ("%Z4]emK9DalVxEQwkO<[=3qrQecqhR8yHLk<tu`F}F7yCLtc@pfuQPmR?CF0IeW4hc7isHv6wfbGkI2v78UA;U<QetYzQOvlb8tj:Ve6t^qH0eXeu9pruUFp4JJ;Jh^ks\\esXe6Bw[vXpT]QWkkoe?@wt2lhG|;RzWVwrEu^Gjz7K75K@vh5_iAMue6n_Jzv`6=&".charAt(i) == '%') {
                started = true;
            }
            if (started) {
                if (readShift) {
                    // getNumericValue gives the character's numeric value, and each later decoded
                    // character is lowered by that many code points; with a shift of 3, for
                    // example, 'd' would become 'a'.
                    shift = Character.getNumericValue("%Z4]emK9DalVxEQwkO<[=3qrQecqhR8yHLk<tu`F}F7yCLtc@pfuQPmR?CF0IeW4hc7isHv6wfbGkI2v78UA;U<QetYzQOvlb8tj:Ve6t^qH0eXeu9pruUFp4JJ;Jh^ks\\esXe6Bw[vXpT]QWkkoe?@wt2lhG|;RzWVwrEu^Gjz7K75K@vh5_iAMue6n_Jzv`6=&".charAt(i + 2));
                    // Jumps past the marker and the two characters after it, so reading resumes
                    // just after the shift character.
                    i += 3;
                    readShift = false;
                }
                // Only the first character of each step is tested for the end marker, and the text
                // gathered so far is returned.
                if ("%Z4]emK9DalVxEQwkO<[=3qrQecqhR8yHLk<tu`F}F7yCLtc@pfuQPmR?CF0IeW4hc7isHv6wfbGkI2v78UA;U<QetYzQOvlb8tj:Ve6t^qH0eXeu9pruUFp4JJ;Jh^ks\\esXe6Bw[vXpT]QWkkoe?@wt2lhG|;RzWVwrEu^Gjz7K75K@vh5_iAMue6n_Jzv`6=&".charAt(i) == '&') {
                    return result;
                }
                // Each step spans three positions: the first is tested for '&', the second is
                // shifted and appended, and the third is passed over by the loop's own increment.
                i++;
                result = new StringBuilder(result)
                        .append((char) ("%Z4]emK9DalVxEQwkO<[=3qrQecqhR8yHLk<tu`F}F7yCLtc@pfuQPmR?CF0IeW4hc7isHv6wfbGkI2v78UA;U<QetYzQOvlb8tj:Ve6t^qH0eXeu9pruUFp4JJ;Jh^ks\\esXe6Bw[vXpT]QWkkoe?@wt2lhG|;RzWVwrEu^Gjz7K75K@vh5_iAMue6n_Jzv`6=&".charAt(i) - shift)).toString();
                i++;
            }
            i++;
        }
        // Reached only when no '&' turns up within the bound; the characters gathered so far are
        // returned.
        return result;
    }
}
