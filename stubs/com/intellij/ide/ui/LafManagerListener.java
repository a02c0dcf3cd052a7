// Stand-in for the host's LafManagerListener: told when the look and feel changes.
package com.intellij.ide.ui;

import com.intellij.util.messages.Topic;

@FunctionalInterface
public interface LafManagerListener {
  Topic<LafManagerListener> TOPIC = new Topic<>("LookAndFeel", LafManagerListener.class);

  void lookAndFeelChanged(LafManager source);
}
