package com.jetbrains.thinclient.lux.swing

import javax.swing.JPanel

// The frontend panel that shows a panel rendered on the backend.
class LuxFrontendPanel : JPanel(null)
