/*
 * Counts seconds for a game mode and reports each change to a GameCallbacks listener. In Level
 * mode the value counts down from timeLimit + 1 and onTimeUp fires once it cannot drop further. In
 * the Time, ScoreTask, TimeTask and Star modes it counts up from 0 with no limit. start schedules
 * tick once a second on a Timer thread, tick and add are synchronized on the counter, and stop
 * cancels the timer so that start can create a new one.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/** 倒序计时器 */
public class CountdownCounter {
  
  /** 计时器 */
  public Timer timer = null;
  
  /** 等级模式枚举的类型 */
  public LevelMode type = null;
  /** 计数器 */
  public int value;
  /** 最高等级 */
  public int maxValue;
  /** 游戏回调 */
  public GameCallbacks listener;
  
  public CountdownCounter(LevelMode type, int timeLimit, GameCallbacks listener) {
    this.type = type;
    this.maxValue = timeLimit;
    // Any other mode leaves value at its default of 0.
    if (type == LevelMode.Level) {
      // 倒序计数器
      value = timeLimit + 1;
    } else if (type == LevelMode.Time || type == LevelMode.ScoreTask
        || type == LevelMode.TimeTask || type == LevelMode.Star) {
      // 正向计数器
      value = 0;
    }
    this.listener = listener;
  }
  
  /** 由计时器进行计时操作 */
  public static void tickFromTimer(CountdownCounter counter) {
    counter.tick();
  }
  
  
  /**
   * Only Level mode takes added time, clamped to maxValue. For example, with maxValue 30 and value
   * 25, add(10) gives 30.
   */
  public synchronized void add(int count) {
    if (type == LevelMode.Level) {
      value += count;
      if (value > maxValue) {
        value = maxValue;
      }
      if (listener != null) {
        listener.onTimeChanged(value);
      }
    }
  }
  
  public int getValue() {
    return value;
  }
  
  /**
   * 启动计时器
   */
  public void start() {
    // A running timer is kept, so calling start twice does not double the tick rate.
    if (timer != null) {
      return;
    }
    if (type == LevelMode.Level || type == LevelMode.Time
        || type == LevelMode.ScoreTask || type == LevelMode.TimeTask
        || type == LevelMode.Star) {
      timer = new Timer();
      timer.schedule(new TimerTask() {
        @Override
        public void run() {
          // 每1s调用一次
          CountdownCounter.tickFromTimer(CountdownCounter.this);
        }
      }, 0, 1000);
    } else { // 其它类型不使用计时器
      timer = null;
    }
  }
  
  /**
   * 关闭计时器
   */
  public void stop() {
    // tick can call this on the timer's own thread. Clearing the field lets a later start schedule
    // a fresh Timer.
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }
  
  public final synchronized void tick() {
    if (type == LevelMode.Level) {
      // With level 3, value starts at 4. Ticks at 0 to 3 s show 3, 2, 1 and 0, and the tick at 4 s
      // stops the timer and calls onTimeUp.
      if (value < 1) {
        value = 0;
        stop();
        if (listener != null) {
          listener.onTimeUp();
        }
      } else {
        value -= 1;
        if (listener != null) {
          listener.onTimeChanged(value);
        }
      }
    } else if (type == LevelMode.Time || type == LevelMode.ScoreTask
        || type == LevelMode.TimeTask || type == LevelMode.Star) {
      value += 1;
      if (listener != null) {
        listener.onTimeChanged(value);
      }
    }
  }
}
