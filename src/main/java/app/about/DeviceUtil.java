/*
 * Decides whether the device is treated as Korean by checking three signals in order and stopping
 * at the first match. These are the default locale language, then the first three characters of
 * the SIM operator, then a sales code read from system properties and looked up in a list the
 * constructor fixes. Each failing lookup is caught as a Kotlin Result failure and treated as an
 * empty string, so an error leads on to the next check or to false instead of escaping.
 */
package app.about;

import android.content.Context;
import android.os.SemSystemProperties;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.samsung.android.app.goodcatch.about.activity.AboutActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import kotlin.Result;

import kotlin.collections.CollectionsKt;

public final class DeviceUtil {

    public final AboutActivity activity;
    public final List carrierCodes;

    public DeviceUtil(AboutActivity activity) {
        this.activity = activity;
        // The groups are joined into one flat list of eleven codes. The grouping has no effect on
        // the lookup, which only tests membership.
        List carrierCodes = CollectionsKt.listOf(new String[]{"SKT", "SKC", "SKO"});
        carrierCodes = CollectionsKt.plus(carrierCodes, CollectionsKt.listOf(new String[]{"LGT", "LGU", "LUO"}));
        carrierCodes = CollectionsKt.plus(carrierCodes, CollectionsKt.listOf(new String[]{"KTT", "KTC", "KTO", "K06"}));
        this.carrierCodes = CollectionsKt.plus(carrierCodes, CollectionsKt.listOf("KOO"));
    }

    /**
     * Returns true when the default language is Korean, the SIM's country code is 450
     * or the device's sales code is one of the listed carrier codes.
     */
    public final boolean isKoreanDevice() {
        String language = Locale.getDefault().getLanguage();
        Log.v("DeviceUtil", "language:" + language);
        // A matching language skips every other check and reaches the final return true.
        if (!Intrinsics.areEqual(language, Locale.KOREA.getLanguage())) {
            Object systemService = this.activity.getSystemService(Context.TELEPHONY_SERVICE);
            TelephonyManager telephonyManager = null;
            if (systemService instanceof TelephonyManager) {
                telephonyManager = (TelephonyManager) systemService;
            }

            Object mccResult;
            if (telephonyManager != null) {
                try {
                    String simOperator = telephonyManager.getSimOperator();
                    if (simOperator != null) {
                        // An operator string shorter than three characters, such as an empty one,
                        // makes substring throw. The catch turns that into a failure, which
                        // becomes an empty mcc.
                        mccResult = simOperator.substring(0, 3);
                    } else {
                        mccResult = null;
                    }
                } catch (Throwable th) {
                    mccResult = ResultKt.createFailure(th);
                }
            } else {
                mccResult = null;
            }

            String mcc = (String) (mccResult instanceof Result.Failure ? null : mccResult);
            if (mcc == null) {
                mcc = "";
            }
            Log.v("DeviceUtil", "mcc:" + mcc);
            // Exactly "450" ends the checks with true; any other value, including an empty one,
            // moves on to the sales code.
            if (!mcc.equals("450")) {
                Object result;
                try {
                    result = SemSystemProperties.get("ril.sales_code");
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (exception != null) {
                    Log.v("DeviceUtil", "failed:ril.sales_code", exception);
                }
                String salesCode = (String) (result instanceof Result.Failure ? null : result);
                if (salesCode == null) {
                    salesCode = "";
                }
                // The second property is read only when the first is empty or could not be read.
                // If both fail, salesCode stays empty and cannot match any listed code.
                if (salesCode.length() == 0) {
                    Object cscResult;
                    try {
                        cscResult = SemSystemProperties.get("ro.csc.sales_code");
                    } catch (Throwable th) {
                        cscResult = ResultKt.createFailure(th);
                    }
                    Throwable cscException = cscResult instanceof Result.Failure ? ((Result.Failure) cscResult).exception : null;
                    if (cscException != null) {
                        Log.v("DeviceUtil", "failed:ro.csc.sales_code", cscException);
                    }
                    String cscCode = (String) (!(cscResult instanceof Result.Failure) ? cscResult : null);
                    salesCode = cscCode != null ? cscCode : "";
                }
                Log.v("DeviceUtil", "csc:" + salesCode);
                List codes = this.carrierCodes;
                if (codes != null && codes.isEmpty()) {
                    return false;
                }
                // Linear search that returns false once the codes run out and leaves the loop on
                // the first equal code, falling through to true. For example, "KTC" gives true and
                // "XYZ" gives false.
                Iterator iterator = codes.iterator();
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                } while (!Intrinsics.areEqual(iterator.next(), salesCode));
            }

        }

        return true;
    }

}
