// Stand-in for the host's protocol base of a control that the backend describes and the frontend shows.
package com.jetbrains.ide.model.uiautomation

abstract class BeControl
