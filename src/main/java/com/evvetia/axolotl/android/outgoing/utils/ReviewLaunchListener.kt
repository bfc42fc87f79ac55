/*
 * Ends the review exchange: when the launched flow completes, it sends Success or a Failure with
 * the task's exception, then closes the channel.
 */
package com.evvetia.axolotl.android.outgoing.utils

import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import kotlinx.coroutines.channels.Channel

class ReviewLaunchListener(
    private val channel: Channel<OperationResult<Any>>
) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            // Review has ended
            channel.trySend(OperationResult.Success<Any>())
            channel.close()
        } else {
            // There was some problem, report the error.
            channel.trySend(
                OperationResult.Failure<Any>(
                    "An error occured while trying to launch review flow",
                    task.exception
                )
            )
            channel.close()
        }
    }
}
