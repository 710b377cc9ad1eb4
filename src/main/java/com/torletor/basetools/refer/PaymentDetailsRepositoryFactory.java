/*
 * Creates a new AuthRepository each time invoke() runs; PaymentDetailsActivity passes the shared
 * INSTANCE to the holder behind its authRepository field.
 */
package com.torletor.basetools.refer;

import app.auth.AuthRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PaymentDetailsRepositoryFactory extends Lambda<AuthRepository>
  implements Function0<AuthRepository>
{
  public static final PaymentDetailsRepositoryFactory INSTANCE = new PaymentDetailsRepositoryFactory();

  PaymentDetailsRepositoryFactory()
  {
    super(0);
  }

  @Override
  public final AuthRepository invoke()
  {
    return new AuthRepository();
  }
}
