package app.network.request;

import app.util.text.StringUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared pool settings, also reused by RequestManager for its own executor. The core size stays
 * within 2..4. For example, 8 processors give min(7, 4) = 4, and 2 processors give max(2, 1) = 2.
 */
public class ThreadPools {

	//==============================================================================================
	// Static Fields
	
	/**
	 * {@link ThreadPoolExecutor} 생성 시 사용할 유휴 스레드 유지 시간 (변수 ``keepAliveTime``, 초)
	 */
	public static final int KEEP_ALIVE_SECONDS = 1;
	
	//--------------------------------------------------------------------------------------------------------------
	
	/** 
		CPU 코어 개수. 
	*/
	public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

	/**
	 * {@link ThreadPoolExecutor}의 가장 핵심적인 <b>기본</b> 스레드 개수 (즉, 처리되는 유휴 스레드가 없으면 기본적으로 생성되 풀에 머무는 개수) 
	 */
	public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));

	/** 
		{@link ThreadPoolExecutor}의 최대 스레드 개수. 

	<pre>스레드가 부족할 때는 추가로 생성하나 {@link #KEEP_ALIVE_SECONDS}초 이상 유휴 상태인 추가 스레드는 종료됨</pre>
	*/
	public static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;

	//--------------------------------------------------------------------------------------------------------------
	
	/** 스레드 생성 도우미 */
	public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
		/** Thread 번호 */
		private final AtomicInteger threadNumber;
		
		{
			threadNumber = new AtomicInteger(1);
		}

		public Thread newThread(Runnable r) {
			return new Thread(r, StringUtils.newBuilderWithString("Everysing Task #").append(threadNumber.getAndIncrement()).toString());
		}
	};
	
	//--------------------------------------------------------------------------------------------------------------
	
	/** 스레드 풀에 할당을 기다리는 {@link Runnable} 큐 */
	public static final BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<Runnable>(128);
	
	public static final Executor THREAD_POOL_EXECUTOR;
	
	static {
		// Threads beyond the core size start only once the 128-slot queue is full. When the
		// maximum is also busy, the oldest queued task is dropped without notice to make room for
		// the new one.
		ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, WORK_QUEUE, THREAD_FACTORY,new ThreadPoolExecutor.DiscardOldestPolicy());
		
		THREAD_POOL_EXECUTOR = threadPoolExecutor;
	}
}
