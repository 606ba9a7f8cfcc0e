package app.core;

/** Makes the threads of a worker pool (ObjectHolder kind 12's cached pool): a java.util.concurrent ThreadFactory. */
public interface WorkerThreadFactory extends java.util.concurrent.ThreadFactory {
}
