package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Runs an external command (no shell) and collects its standard output.
 */
public final class CommandRunner {
    /**
     * The output lines of the command; null when it cannot be started or read.
     */
    public static ArrayList<String> runCommand(String[] args) {
        Process process = null;
        try {
            process = new ProcessBuilder(args).start();
            ArrayList<String> lines = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    lines.add(line);
                }
            }
            process.waitFor();
            return lines;
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            return null;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
