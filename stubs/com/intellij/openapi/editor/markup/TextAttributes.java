// Stand-in for the host's TextAttributes: colours and font style of a piece of text.
package com.intellij.openapi.editor.markup;

public class TextAttributes {
}
