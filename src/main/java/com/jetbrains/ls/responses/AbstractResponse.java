package com.jetbrains.ls.responses;

/**
 * The common part of a licence server response: its result code and message.
 * Its members are reached by numeric id.
 */
public abstract class AbstractResponse {
  private ResponseCode responseCode;
  private String message;
}
