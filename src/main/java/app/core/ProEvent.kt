package app.core

/** Something that happened on the Pro promotion that its model handles (HomeLaunchCoroutine body 3). */
class ProEvent
