package unnamed;

/**
 * 游戏桌面控制器
 */
public class GameBoardController {

  public GamePlayer listener;
  /** 游戏桌面模型 */
  public GameState boardModel;
  public int moveCount; // 移动的步数
  public int undoCount;
  public GameSolver solver;

  public GameBoard2 board; // 游戏桌面
  public GridCell selectedCell = null;

  /** 提示助手 */
  public TileGrid hintHelper = null;
  /** 正在等待的提示 */
  public TilePair pendingMove = null;

  public GameBoardController(GameState boardModel, GamePlayer listener) {
    this.boardModel = boardModel;
    this.listener = listener;
    this.moveCount = 0;
    this.undoCount = 0;
    this.solver = new GameSolver(boardModel, listener);
    this.board = new GameBoard2(boardModel);
    // hintHelper is built over the same grid object that board returns.
    this.hintHelper = new TileGrid(board.getGrid(), boardModel);

  }

  public void setSolverSpeed(int speed) {
    solver.setSpeed(speed);
  }

  /**
   * 选择单元格
   */
  public void select(GridCell cell) {
    selectedCell = cell;
    // listener may be null, so every callback is guarded.
    if (listener != null) {
      listener.addListener(cell);
    }
  }

  /**
   * 选择单元格
   */
  public void selectPiece(GridCell cell) {
    if (cell == null) {
      return;
    }
    // 清除所有挂起的提示
    clearPendingMove();

    // 如果我们点了同一个单元格或者一个不能移动的位置
    // 就清除以前的选择
    if (selectedCell == cell || GridCell.isReachable(cell) == false) {
      // 清除当前选择并返回
      if (selectedCell != null) {
        clearSelection();
      }
      return;
    }

    // 还没有选中单元格时，只要选择这个单元格，就结束了
    if (selectedCell == null) {
      select(cell);
      return;
    }

    // A second, different reachable cell: try to link it to the first.
    PathResult result = board.findLink(selectedCell, cell);
    if (result != null) {
      applyConnection(result, selectedCell, cell);
    } else { // 两个单元格没有连接
      // 取消选择第一个
      clearSelection();
      // 选择第二个
      select(cell);
    }
  }

  public void resetSolver() {
    solver.reset();
  }

  public int getScore() {
    return solver.getSteps();
  }

  public int getSolverLevel() {
    return solver.getLevel();
  }

  public int getTime() {
    return solver.getDuration();
  }

  /**
   * 获取游戏桌面模型
   */
  public GameState getLevel() {
    return boardModel;
  }

  /**
   * 获取游戏桌面
   */
  public GridCell[][] getPieces() {
    return board.getGrid();
  }

  public int getLevelScore() {
    return getSolverLevel() + solver.getSteps();
  }

  /**
   * 应用连接
   *
   * @param result 结果
   * @param a      单元格
   * @param b      单元格
   */
  public final void applyConnection(PathResult result, GridCell a, GridCell b) {
    // 清除选择
    clearSelection();
    GridCell[][] grid = board.getGrid();
    // undoCount counts removed cells whose isSelected() was true; the end check below compares it
    // with the target count.
    if (a.isSelected()) {
      int i = undoCount + 1;
      undoCount = i;
      if (listener != null) {
        listener.setSpeed(i);
      }
    }
    if (b.isSelected()) {
      int i = undoCount + 1;
      undoCount = i;
      if (listener != null) {
        listener.setSpeed(i);
      }
    }
    // Both cells are emptied before the end checks, so hasMatches sees the pair as gone.
    grid[a.getRow()][a.getCol()].setKind(CellState.EMPTY);
    grid[b.getRow()][b.getCol()].setKind(CellState.EMPTY);

    showConnection(result);

    if (hintHelper != null) {
      // 从提示系统中删除这两个单元格
      hintHelper.onSwap(a, b);
      if (listener != null) {
        listener.start();
      }
    }

    // 增加移动步骤
    int i2 = moveCount + 1;
    moveCount = i2;
    if (listener != null) {
      listener.seekTo(i2);
    }
    if (listener != null) {
      listener.stop2();
    }

    // 检查游戏是否结束
    if (boardModel.getStarTarget() != 0 && undoCount == boardModel.getStarTarget()) {
      solver.endGame();
    }
    if (!board.hasMatches()) {
      solver.endGame();
    }
  }

  /**
   * 加时
   */
  public void addTime(int seconds) {
    solver.addTime(seconds);
  }

  /**
   * 检查是否有匹配剩余
   */
  public boolean hasMatchesLeft() {
    return board.hasMatches();
  }

  /**
   * 检查是否卡住
   */
  public boolean isStuck() {
    // Runs a full pair search on each call.
    TilePair pair = findHintPair();
    return pair == null;
  }

  /**
   * 查找连接
   *
   * @param a 单元格
   * @param b 单元格
   */
  public PathResult findLink(GridCell a, GridCell b) {
    return board.findLink(a, b);
  }

  /**
   * 显示连接
   */
  public void showConnection(PathResult result) {
    solver.showPath(result);
    if (listener != null) {
      listener.setCallback(result);
    }
  }

  /**
   * 清除求解
   */
  public void release() {
    solver.clear();
  }


  /**
   * 显示提示信息
   */
  public void showHint() {
    // 清除选择
    clearSelection();
    // 查找一对可以连接的单元格
    TilePair sprites = findHintPair();
    // pendingMove is null when no connectable pair exists, and that null is passed to showHint as
    // is.
    pendingMove = sprites;
    solver.showHint(sprites);
  }

  /**
   * 重新洗牌的游戏
   */
  public void refreshBoard() {
    // 清除任何挂起的提示
    clearPendingMove();
    // Shuffles at most SHUFFLE_ATTEMPTS times. If none is playable, the last shuffle stays and
    // onShuffled still runs.
    for (int j = 0; j < CellState.SHUFFLE_ATTEMPTS; j++) {
      board.shuffle();
      if (!isStuck()) {
        break;
      }
    }
    solver.onShuffled();
  }

  /**
   * 暂停解算器
   */
  public void pause() {
    solver.pause();
  }

  /**
   * 开始解算器
   */
  public void start() {
    clearSelection();
    solver.start();
  }

  /**
   * 恢复解算器
   */
  public void resume() {
    resetSolver();
    // Resumes only while a match remains; otherwise the game ends.
    if (board.hasMatches()) {
      solver.resume();
    } else {
      solver.endGame();
    }
  }

  /**
   * 清除选择
   */
  public void clearSelection() {
    if (listener != null) {
      listener.removeListener(selectedCell);
    }
    selectedCell = null;
  }

  /**
   * 清除等待的提示
   */
  public void clearPendingMove() {
    if (pendingMove != null) {
      // 从解算器中移除提示
      solver.hideHint(pendingMove);
      pendingMove = null;
    }
  }

  /**
   * 查找提示
   */
  public final TilePair findHintPair() {
    GridCell[][] grid = board.getGrid();
    //迭代所有单元格
    for (int i = 0; i < grid.length * grid[0].length; i++) {
      GridCell a = grid[i / grid[0].length][i % grid[0].length];
      if (GridCell.isReachable(a)) {
        //迭代所有其他单元格
        for (int j = i + 1; j < grid.length * grid[0].length; j++) {
          GridCell b = grid[j / grid[0].length][j % grid[0].length];
          if (GridCell.isReachable(b) && a.hasSameKind(b)) {
            //查看移动是否有效
            PathResult result = findLink(a, b);
            if (result != null) {
              //返回动作
              return new TilePair(a, b);
            }
          }
        }
      }
    }
    return null;
  }
}
