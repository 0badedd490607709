/*
 * Mutable first-child and next-sibling links; ChildIterator walks a node's children through them.
 */
package unnamed;

/**
 * 树节点：firstChild 指向第一个子节点，nextSibling 指向下一个兄弟节点。
 */
public class ChildNode {
    public ChildNode firstChild;
    public ChildNode nextSibling;
}
