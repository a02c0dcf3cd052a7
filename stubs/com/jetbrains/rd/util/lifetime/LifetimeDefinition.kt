// Stand-in for the host's rd LifetimeDefinition: a lifetime that its owner terminates; nested in a parent, it ends with it.
package com.jetbrains.rd.util.lifetime

class LifetimeDefinition(parent: Lifetime? = null) : Lifetime() {
  private val actions = ArrayList<() -> Unit>()

  @Volatile
  override var status: LifetimeStatus = LifetimeStatus.Alive
    private set

  val lifetime: Lifetime get() = this

  init {
    parent?.onTermination { terminate() }
  }

  override fun onTermination(action: () -> Unit) {
    synchronized(actions) {
      if (status == LifetimeStatus.Alive) {
        actions.add(action)
        return
      }
    }
    action()
  }

  fun terminate() {
    val toRun = synchronized(actions) {
      if (status != LifetimeStatus.Alive) return
      status = LifetimeStatus.Terminating
      actions.toList().asReversed().also { actions.clear() }
    }
    toRun.forEach { it() }
    status = LifetimeStatus.Terminated
  }
}
