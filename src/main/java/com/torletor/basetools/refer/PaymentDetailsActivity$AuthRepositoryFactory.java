package com.torletor.basetools.refer;

import com.torletor.basetools.auth.AuthRepository;

import i.d0.d.o;

/**
 * Shared through INSTANCE; every invoke() call builds a new AuthRepository rather than reusing
 * one.
 */
final class PaymentDetailsActivity$AuthRepositoryFactory extends o<AuthRepository>
  implements i.d0.c.a<AuthRepository>
{
  public static final PaymentDetailsActivity$AuthRepositoryFactory INSTANCE = new PaymentDetailsActivity$AuthRepositoryFactory();

  PaymentDetailsActivity$AuthRepositoryFactory()
  {
    super(0);
  }

  @Override
  public final AuthRepository invoke()
  {
    return new AuthRepository(null, null, null, null, null, null, null, 127, null);
  }
}
