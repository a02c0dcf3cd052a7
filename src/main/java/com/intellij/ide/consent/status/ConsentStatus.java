package com.intellij.ide.consent.status;

public class ConsentStatus {
}
