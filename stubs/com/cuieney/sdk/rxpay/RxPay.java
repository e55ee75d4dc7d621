/*
 * Stand-in for RxPay (com.cuieney.sdk.rxpay.RxPay): WeChat Pay and Alipay requests as RxJava Observables. The
 * billing services are not rebuilt: every request answers false (unpaid).
 */
package com.cuieney.sdk.rxpay;

import android.app.Activity;

import io.reactivex.Observable;

public class RxPay {

    private final Activity mActivity;

    public RxPay(Activity activity) {
        mActivity = activity;
    }

    /** json is WeChat's pay request, e.g. {"prepayId":"…"}; emits whether it was paid. */
    public Observable<Boolean> requestWXpay(String json) {
        return Observable.just(false);
    }

    /** orderInfo is Alipay's signed order string; emits whether it was paid. */
    public Observable<Boolean> requestAlipay(String orderInfo) {
        return Observable.just(false);
    }
}
