package com.jetbrains.ls.responses;

/**
 * A licence as a licence server response holds it; its members are reached by numeric id.
 */
public class License {
}
