package app.about;

import android.os.SemSystemProperties;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.samsung.android.app.goodcatch.about.activity.AboutActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import q9.a_2;

import u7.h;
import u7.i_2;

import v7.l_2;
import v7.m_2;

/**
 * Decides whether the device counts as Korean from the locale, the SIM country code and the
 * carrier sales code.
 */
public final class DeviceUtil {

    public final AboutActivity activity;
    public final ArrayList carrierCodes;

    public DeviceUtil(AboutActivity activity) {
        this.activity = activity;
        // Sales codes accepted by isKoreanDevice. Matching against them is exact and
        // case-sensitive.
        List carrierCodes = m_2.D(new String[]{"SKT", "SKC", "SKO"});
        carrierCodes = l_2.d0(carrierCodes, m_2.D(new String[]{"LGT", "LGU", "LUO"}));
        carrierCodes = l_2.d0(carrierCodes, m_2.D(new String[]{"KTT", "KTC", "KTO", "K06"}));
        this.carrierCodes = l_2.d0(carrierCodes, q3.c.n("KOO"));
    }

    /**
     * Returns true when the default language is Korean, the SIM's country code is 450
     * or the device's sales code is one of the listed carrier codes.
     */
    public final boolean isKoreanDevice() {
        String language = Locale.getDefault().getLanguage();
        Log.v("DeviceUtil", "language:" + language);
        // The checks stop at the first one that holds. False is returned only when all of them
        // fail.
        if (!Intrinsics.areEqual(language, Locale.KOREA.getLanguage())) {
            Object systemService = this.activity.getSystemService("phone");
            boolean isTelephonyManager = systemService instanceof TelephonyManager;
            TelephonyManager telephonyManager = null;
            if (isTelephonyManager) {
                telephonyManager = (TelephonyManager) systemService;
            }

            Object mccResult;
            if (telephonyManager != null) {
                try {
                    String simOperator = telephonyManager.getSimOperator();
                    if (simOperator != null) {
                        // substring throws for an operator shorter than three characters, and the
                        // catch below also covers that case.
                        mccResult = simOperator.substring(0, 3);
                    } else {
                        mccResult = null;
                    }
                } catch (Throwable th) {
                    mccResult = a_2.j(th);
                }
            } else {
                mccResult = null;
            }

            String mcc = (String) (mccResult instanceof h ? null : mccResult);
            if (mcc == null) {
                // A missing mcc becomes empty, which never equals "450".
                mcc = "";
            }
            Log.v("DeviceUtil", "mcc:" + mcc);
            if (!mcc.equals("450")) {
                Serializable result;
                try {
                    // Failures reading either property are logged at verbose level, not rethrown.
                    result = SemSystemProperties.get("ril.sales_code");
                } catch (Throwable th) {
                    result = a_2.j(th);
                }
                Throwable exception = i_2.a(result);
                if (exception != null) {
                    Log.v("DeviceUtil", "failed:ril.sales_code", exception);
                }
                String salesCode = (String) (i_2.b(result) ? null : result);
                if (salesCode == null) {
                    salesCode = "";
                }
                // The CSC property is read only when the RIL property left salesCode empty.
                if (salesCode.length() == 0) {
                    Serializable cscResult;
                    try {
                        cscResult = SemSystemProperties.get("ro.csc.sales_code");
                    } catch (Throwable th) {
                        cscResult = a_2.j(th);
                    }
                    Throwable cscException = i_2.a(cscResult);
                    if (cscException != null) {
                        Log.v("DeviceUtil", "failed:ro.csc.sales_code", cscException);
                    }
                    String cscCode = (String) (!i_2.b(cscResult) ? cscResult : null);
                    salesCode = cscCode != null ? cscCode : "";
                }
                Log.v("DeviceUtil", "csc:" + salesCode);
                ArrayList codes = this.carrierCodes;
                // With no listed codes, nothing can match.
                if (codes != null && codes.isEmpty()) {
                    return false;
                }
                // Returns false once the list runs out, and falls through to true at the first
                // equal code.
                Iterator iterator = codes.iterator();
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                } while (!Intrinsics.areEqual((String) iterator.next(), salesCode));
            }

        }

        // Reached when the language is Korean, the mcc is 450 or a listed sales code matched.
        return true;
    }

}
