/*
 * Wraps a string with an int kind that decides how toString renders it.
 */
package unnamed;

/**
 * 带类型标记的值包装。
 * kind 为 1 时 toString 输出 "&lt;value&gt;"。
 */
public final class TagWrapper
{
    public final int kind;
    public String value;

    public TagWrapper(String value)
    {
        this.kind = 1;
        this.value = value;
    }

    @Override
    public String toString()
    {
        switch (kind)
        {
            case 1:
                // Kind 1 puts the value in angle brackets: "a" gives "<a>", and an unset value
                // gives "<null>".
                return "<" + this.value + ">";
            default:
                return super.toString();
        }
    }

    public TagWrapper(int kind)
    {
        // value stays null after this constructor.
        this.kind = kind;
    }
}
