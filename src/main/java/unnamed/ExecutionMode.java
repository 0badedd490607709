/*
 * Five named execution modes; the constants carry no fields or behaviour.
 */
package unnamed;

public enum ExecutionMode
{

    NORMAL, INTERRUPT_IO, NEVER, FIX, SINGLE;

    ExecutionMode()
    {

    }

}
