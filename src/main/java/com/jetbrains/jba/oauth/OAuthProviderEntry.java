/*
 * An empty public class that holds no fields and defines no methods.
 */
package com.jetbrains.jba.oauth;

public class OAuthProviderEntry {
}
