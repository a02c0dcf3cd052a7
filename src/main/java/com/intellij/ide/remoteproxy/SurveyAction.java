package com.intellij.ide.remoteproxy;

// A survey action component: one of the component kinds a RemoteStub resolves.
public interface SurveyAction extends ComponentHolder {
}
