// Stand-in for the host's protocol check box, bound to a value on the backend.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty

class BeCheckbox(val text: String, val isChecked: IProperty<Boolean>) : BeControl()
