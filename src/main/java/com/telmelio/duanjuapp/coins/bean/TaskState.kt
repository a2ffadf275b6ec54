/*
 * Lists the two completion states a task can be in: unfinished or finished.
 */
package com.telmelio.duanjuapp.coins.bean

enum class TaskState {
    un_finish,
    finished
}
