// Stand-in for the host's fleet getClientClock: the client's vector clock as recorded in a database.
package fleet.kernel.rebase

import com.jetbrains.rhizomedb.DB
import fleet.util.VectorClock

fun getClientClock(db: DB): VectorClock? = db.clientClock
