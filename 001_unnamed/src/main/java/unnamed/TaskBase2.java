package unnamed;

/**
 * Task layer over TaskRoot; it adds no members.
 */
public class TaskBase2 extends TaskRoot {}
