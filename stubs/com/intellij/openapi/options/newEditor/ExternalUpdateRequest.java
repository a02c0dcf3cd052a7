// Stand-in for the host's ExternalUpdateRequest: asks the settings editor to recheck a page that changed from outside.
package com.intellij.openapi.options.newEditor;

import com.intellij.openapi.options.Configurable;
import com.intellij.util.messages.Topic;

public interface ExternalUpdateRequest {
  Topic<ExternalUpdateRequest> TOPIC = new Topic<>("external settings update", ExternalUpdateRequest.class);

  void requestUpdate(Configurable configurable);
}
