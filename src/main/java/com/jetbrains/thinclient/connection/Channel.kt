package com.jetbrains.thinclient.connection

/** A channel of the connection to the backend, known by its name. */
class Channel(val name: String)
