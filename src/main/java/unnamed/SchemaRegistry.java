/*
 * Holds two shared SchemaBase instances created when the class loads: FULL_SCHEMA through
 * reflection on a class name that may be absent, and LITE_SCHEMA directly.
 */
package unnamed;

public final class SchemaRegistry {

  public static final SchemaBase FULL_SCHEMA = loadSchemaForFullRuntime();
  public static final SchemaBase LITE_SCHEMA = new SchemaBase();

  private static SchemaBase loadSchemaForFullRuntime() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
      // Any failure, including a missing class, yields null, so getFullSchema can return null.
      return (SchemaBase) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      // ignore
    }
    return null;
  }

  /** 获取FULL_SCHEMA */
  public static SchemaBase getFullSchema() {
    return FULL_SCHEMA;
  }

  /** 获取LITE_SCHEMA */
  public static SchemaBase getLiteSchema() {
    return LITE_SCHEMA;
  }
}
