/*
 * Produces the d_2 launcher for StripeGooglePayContract.Args by asking FlowControllerModule to
 * build it from an ActivityLauncherFactory and a DefaultFlowController. The
 * ActivityLauncherFactory is read from its provider when get runs. The DefaultFlowController
 * provider is only passed through b.a, so get itself never calls
 * defaultFlowControllerProvider.get(). Each get call repeats the whole lookup, as no launcher is
 * stored in this class.
 */
package com.stripe.android.paymentsheet.injection;

import androidx.activity.result.d_2;

import com.stripe.android.googlepaysheet.StripeGooglePayContract;
import com.stripe.android.paymentsheet.flowcontroller.ActivityLauncherFactory;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;

import f.c.b;
import f.c.c;
import f.c.e_2;

import h.a.a;

public final class FlowControllerModule_ProvideGooglePayActivityLauncherFactory implements c<d_2<StripeGooglePayContract.Args>> {
  private final FlowControllerModule module;

  private final a<ActivityLauncherFactory> activityLauncherFactoryProvider;

  private final a<DefaultFlowController> defaultFlowControllerProvider;

  public FlowControllerModule_ProvideGooglePayActivityLauncherFactory(FlowControllerModule module,
      a<ActivityLauncherFactory> activityLauncherFactoryProvider,
      a<DefaultFlowController> defaultFlowControllerProvider) {
    this.module = module;
    this.activityLauncherFactoryProvider = activityLauncherFactoryProvider;
    this.defaultFlowControllerProvider = defaultFlowControllerProvider;
  }

  public static FlowControllerModule_ProvideGooglePayActivityLauncherFactory create(
      FlowControllerModule module, a<ActivityLauncherFactory> activityLauncherFactoryProvider,
      a<DefaultFlowController> defaultFlowControllerProvider) {
    return new FlowControllerModule_ProvideGooglePayActivityLauncherFactory(module, activityLauncherFactoryProvider, defaultFlowControllerProvider);
  }

  /**
   * Takes resolved arguments rather than providers, so it can run without a factory instance; only
   * the DefaultFlowController stays in f.a form, leaving its retrieval to the module.
   */
  public static d_2<StripeGooglePayContract.Args> provideGooglePayActivityLauncher(
      FlowControllerModule instance, ActivityLauncherFactory activityLauncherFactory,
      f.a<DefaultFlowController> defaultFlowControllerProvider) {
    d_2<StripeGooglePayContract.Args> launcher = instance.provideGooglePayActivityLauncher(activityLauncherFactory, defaultFlowControllerProvider);
    // Only the module's reference is returned; e_2.d's result is not used.
    e_2.d(launcher);
    return launcher;
  }

  @Override
  public d_2<StripeGooglePayContract.Args> get() {
    return provideGooglePayActivityLauncher(module, activityLauncherFactoryProvider.get(), b.a(defaultFlowControllerProvider));
  }
}
