// Stand-in for the host's splash screen handling; this host shows no splash, so there is none to hide.
@file:JvmName("SplashManagerKt")
package com.intellij.platform.ide.bootstrap

fun hideSplash() {
}
