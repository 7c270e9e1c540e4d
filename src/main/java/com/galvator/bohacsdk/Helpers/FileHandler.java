/*
 * Wraps one File so its whole text can be read into fileData or replaced with a given string. The
 * one-argument constructor builds file from a fixed storage directory and the name. After that,
 * file alone decides what ReadFile, WriteFile and FileExists touch, because setFilePath and
 * setFileName only change the stored strings. ReadFile fills and closes the stream fields, and
 * they keep pointing at the closed streams afterwards.
 */
package com.galvator.bohacsdk.Helpers;

import com.galvator.bohacsdk.MainActivity;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class FileHandler {
    public File file;
    public String filePath;
    public String fileName;
    public String fileData;

    public FileInputStream fileInputStream;
    public DataInputStream dataInputStream;
    public BufferedReader bufferedReader;
    public MainActivity mainActivity = new MainActivity();


    /**
     * The no-argument form leaves path and name empty; call setFile before reading or writing to
     * choose a real file.
     */
    public FileHandler(){
        filePath = "";
        fileName = "";
        fileData = "";
        file = new File(filePath, fileName);
    }
    public FileHandler(String fileName){
        // Example: new FileHandler("info.txt") targets /storage/emulated/0/DeviceInfo/info.txt;
        // the directory is not created here, so WriteFile returns false if it does not exist.
        filePath = "/storage/emulated/0/DeviceInfo/";
        this.fileName = fileName;
        fileData = "";
        file = new File(filePath, fileName);
    }

    public File getFile() {
        return file;
    }
    /**
     * Replacing file does not update filePath or fileName; WriteFile, ReadFile and FileExists all
     * use the new file.
     */
    public void setFile(File file) {
        this.file = file;
    }
    public String getFilePath() {
        return filePath;
    }
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
    public String getFileName() {
        return fileName;
    }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    public String getFileData() {
        return fileData;
    }
    public void setFileData(String fileData) {
        this.fileData = fileData;
    }

    public FileInputStream getFileInputStream() {
        return fileInputStream;
    }
    public void setFileInputStream(FileInputStream fileInputStream) {
        this.fileInputStream = fileInputStream;
    }
    public DataInputStream getDataInputStream() {
        return dataInputStream;
    }
    public void setDataInputStream(DataInputStream dataInputStream) {
        this.dataInputStream = dataInputStream;
    }
    public BufferedReader getBufferedReader() {
        return bufferedReader;
    }
    public void setBufferedReader(BufferedReader bufferedReader) {
        this.bufferedReader = bufferedReader;
    }

    public boolean FileExists() {
        return file.exists();
    }

    /**
     * Replaces fileData with the file's contents, so calling twice gives the same content.
     */
    public void ReadFile()  {
        try {
            // When the file is absent nothing happens and fileData keeps its earlier value.
            if (file.exists()) {
                fileInputStream = new FileInputStream(file);
                dataInputStream = new DataInputStream(fileInputStream);
                bufferedReader = new BufferedReader(new InputStreamReader(dataInputStream));
                fileData = "";
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    // Every line gets a newline appended, including the last, so content "a\r\nb"
                    // reads back as "a\nb\n"; bytes decode with the platform default charset.
                    fileData += line + "\n";
                }
                bufferedReader.close();
                dataInputStream.close();
                fileInputStream.close();
            }
        }catch (IOException e) {
            // If reading fails partway, fileData holds the lines read so far.
            e.printStackTrace();
        }
    }
    /**
     * Overwrites the file field's file, the one that ReadFile and FileExists use; returns false
     * when writing fails.
     */
    public boolean WriteFile(String data) {
        try{
            // Truncates any existing content; text is encoded with the platform default charset. A
            // null data throws NullPointerException, which this catch does not handle.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream);
            outputStreamWriter.write(data);
            outputStreamWriter.flush();
            outputStreamWriter.close();
            fileOutputStream.close();
            return true;
        }catch(IOException e) {
            e.printStackTrace();
            return false;
        }


    }
}
