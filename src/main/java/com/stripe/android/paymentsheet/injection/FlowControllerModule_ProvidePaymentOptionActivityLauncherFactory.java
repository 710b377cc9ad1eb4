/*
 * Produces the d_2 launcher for PaymentOptionContract.Args by delegating to
 * FlowControllerModule.providePaymentOptionActivityLauncher with an ActivityLauncherFactory and
 * the DefaultFlowController provider. get reads the ActivityLauncherFactory from its provider but
 * only passes defaultFlowControllerProvider through b.a, so no DefaultFlowController is obtained
 * while the launcher is made here. It has the same shape as the Google Pay launcher factory and
 * differs only in contract type and module method.
 */
package com.stripe.android.paymentsheet.injection;

import androidx.activity.result.d_2;

import com.stripe.android.paymentsheet.PaymentOptionContract;
import com.stripe.android.paymentsheet.flowcontroller.ActivityLauncherFactory;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;

import f.c.b;
import f.c.c;
import f.c.e_2;

import h.a.a;

public final class FlowControllerModule_ProvidePaymentOptionActivityLauncherFactory implements c<d_2<PaymentOptionContract.Args>> {
  private final FlowControllerModule module;

  private final a<ActivityLauncherFactory> activityLauncherFactoryProvider;

  private final a<DefaultFlowController> defaultFlowControllerProvider;

  public FlowControllerModule_ProvidePaymentOptionActivityLauncherFactory(
      FlowControllerModule module, a<ActivityLauncherFactory> activityLauncherFactoryProvider,
      a<DefaultFlowController> defaultFlowControllerProvider) {
    this.module = module;
    this.activityLauncherFactoryProvider = activityLauncherFactoryProvider;
    this.defaultFlowControllerProvider = defaultFlowControllerProvider;
  }

  public static FlowControllerModule_ProvidePaymentOptionActivityLauncherFactory create(
      FlowControllerModule module, a<ActivityLauncherFactory> activityLauncherFactoryProvider,
      a<DefaultFlowController> defaultFlowControllerProvider) {
    return new FlowControllerModule_ProvidePaymentOptionActivityLauncherFactory(module, activityLauncherFactoryProvider, defaultFlowControllerProvider);
  }

  /**
   * Accepts an already-resolved ActivityLauncherFactory but keeps the DefaultFlowController in f.a
   * form, so callers outside get must supply it wrapped that way.
   */
  public static d_2<PaymentOptionContract.Args> providePaymentOptionActivityLauncher(
      FlowControllerModule instance, ActivityLauncherFactory activityLauncherFactory,
      f.a<DefaultFlowController> defaultFlowControllerProvider) {
    d_2<PaymentOptionContract.Args> launcher = instance.providePaymentOptionActivityLauncher(activityLauncherFactory, defaultFlowControllerProvider);
    // Whatever e_2.d returns is discarded; the module's launcher reference is what comes back.
    e_2.d(launcher);
    return launcher;
  }

  @Override
  public d_2<PaymentOptionContract.Args> get() {
    return providePaymentOptionActivityLauncher(module, activityLauncherFactoryProvider.get(), b.a(defaultFlowControllerProvider));
  }
}
