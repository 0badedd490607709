/*
 * kind is fixed at construction; parseState is mutable and stays null until set.
 */
package unnamed;

/**
 * HTTPS 使用决策的共享配置：种类与解析状态。
 */
public final class ConfigBuilder {
    public final int kind;
    public ParseState parseState;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }
}
