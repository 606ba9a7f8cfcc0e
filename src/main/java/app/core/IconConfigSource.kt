package app.core

/** Where the icon configuration comes from (IconConfigSourceImpl loads it). */
interface IconConfigSource
