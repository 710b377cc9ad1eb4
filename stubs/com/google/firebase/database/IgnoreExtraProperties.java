// Stand-in for Firebase Realtime Database (com.google.firebase.database.IgnoreExtraProperties):
// marks a model class; the stand-in ignores unknown properties anyway.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
