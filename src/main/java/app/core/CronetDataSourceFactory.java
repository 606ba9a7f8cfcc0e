/*
 * Builds Cronet-backed stream sources that share one engine, executor and buffer pool, plus fixed
 * retry, timeout and buffer settings. The constructor sets every value once, and each
 * createDataSource call passes those same values to a new CronetStreamSource.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.chromium.net.CronetEngine;

public final class CronetDataSourceFactory implements DataSourceFactory {
    public final CronetEngine engine;
    public final Executor executor;

    public final ConfigHolder bufferPool;
    public final int maxAttempts;
    public final int connectTimeoutMs;
    public final int readTimeoutMs;
    public final int bufferSize;
	
	public CronetDataSourceFactory(CronetEngine engine, ExecutorService executor) {
		// Only the engine is checked here; a null executor is stored as given.
		if(engine == null) throw new NullPointerException();

		this.engine = engine;
		this.bufferPool = new ConfigHolder(9);
		this.executor = executor;
		this.maxAttempts = 3;
		this.connectTimeoutMs = 8000;
		this.readTimeoutMs = 8000;
		// 32 * 1024 gives 32768 bytes per buffer.
		this.bufferSize = 32 * 1024;
	}
	
	@Override
	public final StreamSource createDataSource() {
		CronetEngine engine = this.engine;
		if(engine != null) {
			return new CronetStreamSource(this.engine, this.executor, this.maxAttempts, this.connectTimeoutMs, this.readTimeoutMs, this.bufferPool, this.bufferSize);
		} else {
			throw new NullPointerException();
		}
	}
}
