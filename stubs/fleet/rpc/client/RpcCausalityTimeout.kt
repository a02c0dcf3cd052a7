// Stand-in for the host's fleet RpcCausalityTimeout: a call result whose clock was not reached in time.
package fleet.rpc.client

class RpcCausalityTimeout(message: String, cause: Throwable?) : RuntimeException(message, cause)
