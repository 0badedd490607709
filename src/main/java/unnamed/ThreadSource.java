package unnamed;

/**
 * 事件循环所在的线程（kotlinx.coroutines 内部 EventLoopImplPlatform 在本包中的对应），
 * 只含本包用到的部分：给出运行该循环的线程。
 */
public abstract class ThreadSource {
    public abstract Thread getThread();
}
