// Stand-in for the host's protocol quick documentation of one element.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.IconModel

class QuickDocElementInfo(val descriptionHtml: String, val locationText: String?, val locationIcon: IconModel?)
