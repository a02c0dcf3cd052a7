// Stand-in for the host's protocol description of one backend settings page.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.ProjectId

class ConfigurableInfo(
  val id: String,
  val displayName: String,
  val description: String?,
  val parentId: String?,
  val children: List<ConfigurableChild>?,
  val isTopComponentProvider: Boolean,
  val weight: Int,
  val projectId: ProjectId?,
  val className: String,
)
