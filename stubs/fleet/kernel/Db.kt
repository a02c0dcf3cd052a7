// Stand-in for the host's fleet db(): the database bound to the current context.
package fleet.kernel

import com.jetbrains.rhizomedb.DB
import com.jetbrains.rhizomedb.DbContext

fun db(): DB = DbContext.current().db
