// Stand-in for the host's look-up of the application's frontend session.
package com.jetbrains.rdclient.client

import com.intellij.openapi.application.Application

/** No frontend session is opened in the stand-in application. */
fun Application.getFrontendSessionOrNull(): FrontendSession? = null
