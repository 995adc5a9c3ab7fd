/*
 * Forwards launch requests to KaolaLaunchHelper with no state of its own; the four cps methods
 * pass their context and string unchanged to the same launchKaola call, so they behave
 * identically.
 */
package io.flutter.plugins;

import android.content.Context;

import com.kaola.api.KaolaLaunchHelper;

public class KaolaLinker {
    public void cpsToHome(Context context, String kaolaGdm) {
        KaolaLaunchHelper.launchKaola(context, kaolaGdm);
    }
    public void cpsToGoodsDetail(Context context, String kaolaGdm) {
        KaolaLaunchHelper.launchKaola(context, kaolaGdm);
    }
    public void cpsToGoodsDetailHk(Context context, String kaolaGdm) {
        KaolaLaunchHelper.launchKaola(context, kaolaGdm);
    }
    public void cpsToH5(Context context, String kaolaGdm) {
        KaolaLaunchHelper.launchKaola(context, kaolaGdm);
    }
    /**
     * Takes the context last, unlike the other methods, and reorders the arguments for
     * launchKaolaAuth.
     */
    public void toKaolaAuth(String uin, String userToken, Context context) {
        KaolaLaunchHelper.launchKaolaAuth(context, uin, userToken);
    }
}
