// Stand-in for the host's rhizome DB: a snapshot of the kernel database.
package com.jetbrains.rhizomedb

import fleet.util.VectorClock

class DB(val clientClock: VectorClock?)
