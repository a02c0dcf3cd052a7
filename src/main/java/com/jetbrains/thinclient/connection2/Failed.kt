package com.jetbrains.thinclient.connection2

/** No connector could be made for the address. */
object Failed
