/*
 * Assembles a PaymentFlowResultProcessor for Stripe intents by gathering four inputs and handing
 * them to FlowControllerModule.providePaymentFlowResultProcessor. In get, the Context,
 * FlowControllerViewModel and StripeApiRepository are read from their providers. The
 * PaymentConfiguration provider is passed through b.a instead of being read. The static method
 * takes the same inputs already resolved, so it can be called without a factory. Each get call
 * rebuilds the processor because this class stores none.
 */
package com.stripe.android.paymentsheet.injection;

import android.content.Context;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.StripeIntentResult;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.networking.StripeApiRepository;
import com.stripe.android.payments.PaymentFlowResultProcessor;
import com.stripe.android.paymentsheet.flowcontroller.FlowControllerViewModel;

import f.c.b;
import f.c.c;
import f.c.e_2;

import h.a.a;

/**
 * The processor's intent type is a wildcard subtype of StripeIntent, while its result type is
 * fixed to StripeIntentResult<StripeIntent>, the same type the module method's result is assigned
 * to.
 */
public final class FlowControllerModule_ProvidePaymentFlowResultProcessorFactory implements c<PaymentFlowResultProcessor<? extends StripeIntent, StripeIntentResult<StripeIntent>>> {
  private final FlowControllerModule module;

  private final a<Context> appContextProvider;

  private final a<FlowControllerViewModel> viewModelProvider;

  private final a<PaymentConfiguration> paymentConfigurationProvider;

  private final a<StripeApiRepository> stripeApiRepositoryProvider;

  public FlowControllerModule_ProvidePaymentFlowResultProcessorFactory(FlowControllerModule module,
      a<Context> appContextProvider, a<FlowControllerViewModel> viewModelProvider,
      a<PaymentConfiguration> paymentConfigurationProvider,
      a<StripeApiRepository> stripeApiRepositoryProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.viewModelProvider = viewModelProvider;
    this.paymentConfigurationProvider = paymentConfigurationProvider;
    this.stripeApiRepositoryProvider = stripeApiRepositoryProvider;
  }

  public static FlowControllerModule_ProvidePaymentFlowResultProcessorFactory create(
      FlowControllerModule module, a<Context> appContextProvider,
      a<FlowControllerViewModel> viewModelProvider,
      a<PaymentConfiguration> paymentConfigurationProvider,
      a<StripeApiRepository> stripeApiRepositoryProvider) {
    return new FlowControllerModule_ProvidePaymentFlowResultProcessorFactory(module, appContextProvider, viewModelProvider, paymentConfigurationProvider, stripeApiRepositoryProvider);
  }

  public static PaymentFlowResultProcessor<? extends StripeIntent, StripeIntentResult<StripeIntent>> providePaymentFlowResultProcessor(
      FlowControllerModule instance, Context appContext, FlowControllerViewModel viewModel,
      f.a<PaymentConfiguration> paymentConfiguration, StripeApiRepository stripeApiRepository) {
    PaymentFlowResultProcessor<? extends StripeIntent, StripeIntentResult<StripeIntent>> processor = instance.providePaymentFlowResultProcessor(appContext, viewModel, paymentConfiguration, stripeApiRepository);
    // e_2.d's return value is ignored, so the caller always gets the module's own processor
    // reference.
    e_2.d(processor);
    return processor;
  }

  @Override
  public PaymentFlowResultProcessor<? extends StripeIntent, StripeIntentResult<StripeIntent>> get(
      ) {
    // Java evaluates these arguments left to right, so the Context provider is read before the
    // view model and repository providers; paymentConfigurationProvider.get() is not called at
    // all.
    return providePaymentFlowResultProcessor(module, appContextProvider.get(), viewModelProvider.get(), b.a(paymentConfigurationProvider), stripeApiRepositoryProvider.get());
  }
}
