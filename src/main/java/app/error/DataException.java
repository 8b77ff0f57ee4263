/*
 * Checked exception declared by the DataSource loads for failed data access.
 */
package app.error;

public class DataException extends Exception {

    // 数据异常

}
