// Stand-in for the host's protocol id of an open project.
package com.jetbrains.rd.ide.model

data class ProjectId(val value: String)
